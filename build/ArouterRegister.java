// Build step (process-classes): what the arouter-register Gradle plugin did to the app.
// ARouter.init finds its route tables by scanning the dex files, and there are none under Robolectric/the JVM.
// The plugin made LogisticsCenter.loadRouterMap() call register("<class>") for each generated
// ARouter$$Root$$*, ARouter$$Providers$$* and ARouter$$Interceptors$$* class; this does the same.
// It starts each time from the AAR's own LogisticsCenter.class, so running it twice changes nothing.
//
// usage: java -cp <asm.jar> build/ArouterRegister.java <arouter-api classes.jar> <classes dir>
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipFile;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class ArouterRegister {
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    static final String ROUTES = "com/alibaba/android/arouter/routes";

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[1]);
        Path routes = classes.resolve(ROUTES);
        List<String> names;
        try (Stream<Path> files = Files.exists(routes) ? Files.list(routes) : Stream.empty()) {
            names = files.map(p -> p.getFileName().toString())
                    .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"))
                    .sorted()
                    .map(n -> ROUTES.replace('/', '.') + "." + n.substring(0, n.length() - ".class".length()))
                    .collect(Collectors.toList());
        }
        byte[] original;
        try (ZipFile jar = new ZipFile(args[0]); InputStream in = jar.getInputStream(jar.getEntry(CENTER + ".class"))) {
            original = in.readAllBytes();
        }
        ClassReader reader = new ClassReader(original);
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                if (!name.equals("loadRouterMap") || !desc.equals("()V")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        if (opcode == Opcodes.RETURN) {
                            for (String n : names) {
                                super.visitLdcInsn(n);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }
                };
            }
        }, 0);
        Path out = classes.resolve(CENTER + ".class");
        Files.createDirectories(out.getParent());
        Files.write(out, writer.toByteArray());
        System.out.println("arouter-register: " + names.size() + " route class(es) registered in LogisticsCenter.loadRouterMap " + names);
    }
}
