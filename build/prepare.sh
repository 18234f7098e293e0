#!/usr/bin/env bash
# Build step run by Maven (initialize): puts each AAR's classes on the class paths, mirrors the sources
# that are built (src/main/java and stubs/, less what build/excluded.txt names) and links the resources
# with aapt, writing R.java for every R package and the resource package that Robolectric loads.
set -euo pipefail
target=$1
excluded=${2:-build/excluded.txt}
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"
framework=/usr/share/android-framework-res/framework-res.apk

# 1. AARs: classes.jar and libs/*.jar into target/classes (main) or target/aar-test-classes (test only)
unpack() { # $1 aar dir, $2 classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir" "$2"
      unzip -qo "$aar" -d "$dir"
      # Kotlin finds top-level functions (Koin's inject/viewModel, ...) through META-INF/*.kotlin_module
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
          unzip -qqo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]   # 11: an empty jar
          unzip -qqo "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
        fi
      done
      # aapt reads the older resource syntax: <id name="x"/> is <item type="id" name="x"/> there
      if [ -d "$dir/res" ]; then
        { grep -rl '<id ' "$dir/res" --include='*.xml' || true; } | xargs -r sed -i 's/<id \([^>]*\)\/>/<item type="id" \1\/>/g'
      fi
      touch "$dir/.done"
    fi
  done
}
unpack "$target/aars/main" "$target/classes"
# the jetifier rewrote every AAR that names the support library: ARouter's api hands a fragment route its arguments
# only as the support library's Fragment, which is AndroidX's Fragment here
python3 build/jetify.py --classes "$target/classes/com/alibaba/android/arouter/launcher/_ARouter.class"
main_aars=$(cd "$target/aars/main" && ls *.aar 2>/dev/null || true)
mkdir -p "$target/aars/test-only"
for aar in "$target"/aars/test/*.aar; do
  [ -e "$aar" ] || continue
  echo "$main_aars" | grep -qx "$(basename "$aar")" || cp -p "$aar" "$target/aars/test-only/"
done
unpack "$target/aars/test-only" "$target/aar-test-classes"

# 2. the sources that are built
src=$target/src-included
rm -rf "$src"; mkdir -p "$src"
cp -al src/main/java "$src/main"
[ -d stubs ] && cp -al stubs "$src/stubs"
tests=$target/test-included
rm -rf "$tests"; mkdir -p "$tests"
[ -d src/test/java ] && cp -al src/test/java "$tests/java"
if [ -f "$excluded" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$excluded" | while read -r entry; do
    [ -n "$entry" ] || continue
    case "$entry" in
      stubs/*) rm -rf "$src/$entry" ;;                         # a file or folder under stubs/
      test/*) rm -rf "$tests/java/${entry#test/}" ;;          # a test file or folder under src/test/java
      */*) rm -rf "$src/main/$entry" ;;                       # a file or folder under src/main/java
      *) rm -rf "$src/main/${entry//.//}" "$tests/java/${entry//.//}" ;;  # a package, with its subpackages and tests
    esac
  done
fi

# 3. resources: the app's first, then each AAR's; R.java for every package that has resources
res_args=(-S src/main/res)
packages=$(sed -n 's/^[[:space:]]*[a-z][a-zA-Z0-9_.]*$/&/p' build/r-packages.txt 2>/dev/null | tr -d ' ' | paste -sd: -)
for dir in "$target"/aar/*/; do
  [ -f "$dir/.done" ] || continue
  case "$main_aars" in *"$(basename "$dir").aar"*) ;; *) continue ;; esac
  case "$(basename "$dir")" in com.android.support.*|android.arch.*) continue ;; esac   # classes only: AndroidX holds their resources
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
packages=$(echo "$packages" | tr ':' '\n' | sed '/^$/d' | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
# the app's assets over each AAR's (libphonenumber reads its metadata from assets)
merged=$target/merged-assets
rm -rf "$merged"; mkdir -p "$merged"
for dir in "$target"/aar/*/; do
  case "$main_aars" in *"$(basename "$dir").aar"*) if [ -d "$dir/assets" ]; then cp -alf "$dir/assets/." "$merged/"; fi ;; esac
done
if [ -d src/main/assets ]; then cp -alf src/main/assets/. "$merged/"; fi
assets=(-A "$merged")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/resources.ap_"

# 4. what Robolectric loads
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$merged
android_custom_package=com.dortano.haoban2
PROPS
