// Stand-in host: Java agent that bootstraps Mixin and weaves every class the application loads.
package standin;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.Config;

public final class MixinAgent {
    private static final List<String> WOVEN = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> APPLIED = Collections.synchronizedList(new ArrayList<>());
    private static final List<Config> CONFIGS = new ArrayList<>();
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "com/google/", "org/slf4j/", "org/junit/", "org/apache/maven/", "net/jodah/", "standin/MixinAgent",
            "standin/StandInMixinService", "standin/StandInGlobalPropertyService"};

    private MixinAgent() {}

    /** Target classes (dotted names) whose bytes Mixin changed so far, in load order. */
    public static List<String> woven() {
        synchronized (WOVEN) { return List.copyOf(WOVEN); }
    }

    /** Mixin classes applied so far, as "mixin.Class -> target.Class", in load order. */
    public static List<String> applied() {
        synchronized (APPLIED) { return List.copyOf(APPLIED); }
    }

    // Mixin 0.8.5 keeps no public list of the mixins applied to a target; its config class has one (not public).
    private static List<String> mixinsFor(String target) {
        List<String> names = new ArrayList<>();
        for (Config config : CONFIGS) {
            if (!config.getConfig().getTargets().contains(target)) continue;
            try {
                Method method = config.getConfig().getClass().getMethod("getMixinsFor", String.class);
                method.setAccessible(true);
                for (Object mixin : (List<?>) method.invoke(config.getConfig(), target)) names.add(((IMixinInfo) mixin).getClassName());
            } catch (ReflectiveOperationException | RuntimeException e) {
                names.add("? (" + config.getName() + ")");
            }
        }
        return names;
    }

    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT); // the mod runs as the game's client
        for (String config : args == null ? new String[0] : args.split(",")) {
            if (!config.isBlank()) Mixins.addConfiguration(config.trim());
        }
        CONFIGS.addAll(Mixins.getConfigs()); // Mixin drains this set once it selects the configs
        if (StandInMixinService.phaseConsumer == null || StandInMixinService.transformer == null) {
            System.err.println("[MixinAgent] Mixin did not use the stand-in service");
            Runtime.getRuntime().halt(1);
        }
        StandInMixinService.phaseConsumer.accept(Phase.DEFAULT);
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefined != null) return null;
                for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = StandInMixinService.transformer.transformClassBytes(dotted, dotted, bytes);
                    if (out == null || Arrays.equals(out, bytes)) return null;
                    WOVEN.add(dotted);
                    for (String mixin : mixinsFor(dotted)) APPLIED.add(mixin + " -> " + dotted);
                    return out;
                } catch (Throwable t) { // to the process's own stderr: Surefire's captured System.err is lost on halt
                    PrintStream err = new PrintStream(new FileOutputStream(FileDescriptor.err), true);
                    err.println("[MixinAgent] failed to weave " + name);
                    t.printStackTrace(err);
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
