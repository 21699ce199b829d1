// Stand-in host (Forge's part): loads the mod from its jar or classes folder as Forge would, and prints what it registered.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import iskallia.vault.init.ModAbilityLabelBindings;
import iskallia.vault.item.crystal.CrystalData;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import xyz.iwolfking.vhapi.api.events.VHAPIProcessorsEvent;
import xyz.iwolfking.vhapi.api.util.VHAPIProcesserUtils;

public class Host {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();
    public static MinecraftServer server;

    public static void main(String[] args) throws Exception {
        load(Paths.get(args[0]));
        print();
    }

    /** Loads the mod once per JVM: construction, event subscribers, registries, attributes, common and client setup, server start, VHAPI. */
    public static synchronized void load(Path modRoot) throws Exception {
        if (server != null) return;
        List<ClassNode> classes = scan(modRoot);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (ClassNode node : classes) {
            if (annotation(node, MOD) != null) Class.forName(Type.getObjectType(node.name).getClassName()).getConstructor().newInstance();
        }
        for (ClassNode node : classes) {
            AnnotationNode subscriber = annotation(node, SUBSCRIBER);
            if (subscriber == null) continue;
            Object dists = value(subscriber, "value");
            if (dists instanceof List<?> list && list.stream().noneMatch(d -> ((String[]) d)[1].equals(FMLEnvironment.dist.name()))) continue;
            // modid is never read, so a subscriber is registered whatever mod it names; Forge
            // registers it only for its own mod.
            Object bus = value(subscriber, "bus");
            boolean modBusSubscriber = bus != null && ((String[]) bus)[1].equals("MOD");
            (modBusSubscriber ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(Type.getObjectType(node.name).getClassName()));
        }
        // Only the item and entity-type registries get a register event here, so entries deferred
        // to any other registry are never created; Forge fires one for every registry.
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
        modBus.post(new EntityAttributeCreationEvent(ATTRIBUTES));
        for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            modBus.post(setup);
            setup.runEnqueuedWork();
        }
        server = new MinecraftServer();
        ServerLifecycleHooks.currentServer = server;
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        ModAbilityLabelBindings.register();
        MinecraftForge.EVENT_BUS.post(new VHAPIProcessorsEvent.End());
        loadMixinTargets(classes);
    }

    private static List<ClassNode> scan(Path modRoot) throws Exception {
        FileSystem jar = Files.isDirectory(modRoot) ? null : FileSystems.newFileSystem(modRoot);
        Path root = jar == null ? modRoot : jar.getPath("/");
        List<ClassNode> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                classes.add(node);
            }
        }
        if (jar != null) jar.close();
        return classes;
    }

    private static AnnotationNode annotation(ClassNode node, String descriptor) {
        if (node.visibleAnnotations == null) return null;
        return node.visibleAnnotations.stream().filter(a -> a.desc.equals(descriptor)).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String name) {
        for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(name)) return annotation.values.get(i + 1);
        }
        return null;
    }

    /** Loads every class a mixin targets, so each mixin is woven (or fails) now, as Mixin's audit does. */
    private static void loadMixinTargets(List<ClassNode> classes) throws ClassNotFoundException {
        for (ClassNode node : classes) {
            AnnotationNode mixin = node.invisibleAnnotations == null ? null : node.invisibleAnnotations.stream()
                    .filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")).findFirst().orElse(null);
            if (mixin == null) continue;
            List<String> targets = new ArrayList<>();
            if (value(mixin, "value") instanceof List<?> types) types.forEach(t -> targets.add(((Type) t).getClassName()));
            if (value(mixin, "targets") instanceof List<?> names) names.forEach(n -> targets.add(((String) n).replace('/', '.')));
            for (String target : targets) Class.forName(target);
        }
    }

    private static void print() throws Exception {
        System.out.println("== Items");
        for (ResourceLocation key : ForgeRegistries.ITEMS.getKeys()) {
            Item item = ForgeRegistries.ITEMS.getValue(key);
            System.out.println(key + ": stacks of " + item.m_41459_() + ", durability " + item.m_41462_() + ", tab "
                    + item.m_41471_().m_40783_() + " (icon " + item.m_41471_().m_40787_() + ")");
        }
        System.out.println("== Entity types");
        for (ResourceLocation key : ForgeRegistries.ENTITIES.getKeys()) {
            EntityType<?> type = ForgeRegistries.ENTITIES.getValue(key);
            System.out.println(key + ": " + type.m_20678_() + " x " + type.m_20679_() + ", attributes " + ATTRIBUTES.get(type).values());
        }
        System.out.println("== Network channels");
        NetworkRegistry.CHANNELS.forEach((name, channel) -> channel.codecs().forEach(codec ->
                System.out.println(channel + ": id " + codec.id() + " " + codec.type().getSimpleName())));
        System.out.println("== Crystal objectives");
        CrystalData.OBJECTIVE.getTypes().forEach((id, type) -> System.out.println(id + ": " + type.getName()));
        System.out.println("== VHAPI manual configs");
        VHAPIProcesserUtils.MANUAL_CONFIGS.keySet().forEach(System.out::println);
        System.out.println("== Prestige requirements (skill: tier minimums)");
        Method minimum = Class.forName("com.valravia.vaultersparadise.data.ExpertiseConfigLoader").getMethod("getMinimumPrestige", String.class, int.class);
        try (InputStream in = Host.class.getResourceAsStream("/vhapi-configs/vp_expertises.json")) {
            for (JsonElement skill : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject("tree").getAsJsonArray("skills")) {
                JsonObject object = skill.getAsJsonObject();
                List<Object> tiers = new ArrayList<>();
                for (int tier = 0; tier < object.getAsJsonArray("tiers").size(); tier++) tiers.add(minimum.invoke(null, object.get("id").getAsString(), tier));
                System.out.println(object.get("id").getAsString() + ": " + tiers);
            }
        }
        System.out.println("== Mixins applied");
        MixinAgent.applied().forEach(System.out::println);
    }
}
