#!/usr/bin/env python3
"""Build step (initialize): what the jetifier did to ARouter's compiler under Gradle.

arouter-compiler 1.5.2 knows only the support library's Fragment and refuses @Route on an AndroidX one.
This writes a copy of the jar whose classes name androidx.fragment.app.Fragment instead: each CONSTANT_Utf8
entry of each class's constant pool that holds the old name (dotted or slashed) is replaced whole.
Entries are referenced by index, so a change of length breaks nothing.

usage: jetify.py <in.jar> <out.jar>
       jetify.py --classes <file.class>...   (in place: ARouter's api, whose fragment routes get their arguments
                                              only as the support library's Fragment, as the jetifier rewrote it too)
"""
import struct
import sys
import zipfile

RENAMES = {
    b"android.support.v4.app.Fragment": b"androidx.fragment.app.Fragment",
    b"android/support/v4/app/Fragment": b"androidx/fragment/app/Fragment",
}
# bytes after the tag of each constant pool entry (Utf8 is read apart); Long and Double take two slots
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack_from(">H", data, 8)[0]
    out = bytearray(data[:10])
    pos, index, changed = 10, 1, 0
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack_from(">H", data, pos + 1)[0]
            text = data[pos + 3:pos + 3 + length]
            new = text
            for old, repl in RENAMES.items():
                if old in new:
                    # the whole name, or a descriptor/signature that holds it (Landroid/support/v4/app/Fragment;)
                    new = new.replace(old, repl)
            changed += new != text
            out += bytes([1]) + struct.pack(">H", len(new)) + new
            pos += 3 + length
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                index += 1
        index += 1
    out += data[pos:]
    return bytes(out), changed


def main(src, dst):
    total = 0
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w", zipfile.ZIP_DEFLATED) as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename.endswith(".class"):
                data, changed = rewrite(data)
                total += changed
            zout.writestr(info, data)
    print("jetify: %d constant(s) rewritten in %s" % (total, dst))
    if total == 0:
        sys.exit("jetify: no support-library Fragment found in " + src)


def classes(paths):
    """Rewrites unpacked class files in place (a second run finds nothing left to change)."""
    for path in paths:
        with open(path, "rb") as f:
            data, changed = rewrite(f.read())
        if changed:
            with open(path, "wb") as f:
                f.write(data)
            print("jetify: %d constant(s) rewritten in %s" % (changed, path))


if __name__ == "__main__":
    if sys.argv[1] == "--classes":
        classes(sys.argv[2:])
    else:
        main(sys.argv[1], sys.argv[2])
