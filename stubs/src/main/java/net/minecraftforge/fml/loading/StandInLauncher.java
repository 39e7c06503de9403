/*
 * Loads only the first mod that mods.toml names, as a client and on the calling thread, posting
 * each loading event once in a fixed sequence. FML itself loads every mod found and dispatches the
 * setup events to mods on worker threads.
 */
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

/**
 * Stand-in for FML's loading on a single-player client: finds the mod named in mods.toml on the
 * class path, constructs its {@code @Mod} class with its loading context, attaches its
 * {@code @Mod.EventBusSubscriber} classes, fills the registries, loads the configs, runs common
 * and client setup and builds the creative tabs. {@link #startGame} then starts an integrated
 * server with one player. The mod loads once per JVM, as the host loads it once per run.
 */
public final class StandInLauncher {
    /** The host's own packages: the stand-in is not part of the mod. */
    private static final List<String> HOST_PACKAGES = List.of("net.minecraft.", "net.minecraftforge.", "com.mojang.",
            "software.bernie.", "terrablender.");

    private static StandInLauncher loaded;

    public final String modId;
    public final Object mod;
    public final IEventBus modBus;
    public final Path gameDir;
    public final List<ModConfig> configs;
    /** Every creative tab's contents, by tab key, in the order the tab lists them. */
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents = new LinkedHashMap<>();
    private final List<DatapackBuiltinEntriesProvider> dataProviders = new ArrayList<>();

    private StandInLauncher(Path gameDir) throws ReflectiveOperationException, IOException {
        this.gameDir = gameDir;
        this.modId = readModId();
        List<Class<?>> classes = modClasses();
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class on the class path"));

        this.modBus = new EventBus(modId);
        ModLoadingContext.get().setActiveModId(modId);
        this.mod = construct(modClass, new FMLJavaModLoadingContext(modBus, ModLoadingContext.get()));
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT)
                    && (sub.modid().isEmpty() || sub.modid().equals(modId))) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }

        ForgeRegistries.BLOCKS.getClass();
        List<ForgeRegistry<?>> registries = RegistryManager.getRegistries();
        registries.sort((a, b) -> Integer.compare(order(a), order(b)));
        for (ForgeRegistry<?> registry : registries) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new RegisterCapabilitiesEvent());
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);

        this.configs = ModLoadingContext.get().getConfigs();
        // Every config, SERVER ones included, is loaded here from the game folder's config
        // directory at mod load, whereas Forge loads SERVER configs per world when a server
        // starts.
        configs.forEach(config -> config.load(gameDir.resolve("config")));

        // GatherDataEvent is posted on every load here, whereas Forge fires it only in a
        // data-generation run; only the datapack-entry providers it yields are kept, to fill the
        // registries of each game that startGame creates.
        GatherDataEvent data = new GatherDataEvent();
        modBus.post(data);
        data.getGenerator().providers().stream()
                .filter(DatapackBuiltinEntriesProvider.class::isInstance)
                .forEach(p -> dataProviders.add((DatapackBuiltinEntriesProvider) p));

        FMLCommonSetupEvent commonSetup = new FMLCommonSetupEvent();
        // Posted on the calling thread, unlike FML's parallel dispatch, and the queued work runs
        // straight after the post.
        modBus.post(commonSetup);
        commonSetup.runEnqueuedWork();

        Minecraft.m_91087_();
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runEnqueuedWork();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterParticleProvidersEvent());

        Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs = new LinkedHashMap<>(CreativeModeTabs.VANILLA_TABS);
        ForgeRegistry<CreativeModeTab> modTabs = RegistryManager.getRegistry(Registries.f_279569_);
        modTabs.getKeys().forEach(id -> tabs.put(ResourceKey.m_135785_(Registries.f_279569_, id), modTabs.getValue(id)));
        tabs.forEach((key, tab) -> {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab, key);
            tab.buildContents(event);
            modBus.post(event);
            List<ItemStack> contents = new ArrayList<>();
            event.getEntries().forEach(entry -> contents.add(entry.getKey()));
            tabContents.put(key, contents);
        });
    }

    /** Loads the mod (once per JVM) with its game folder at {@code gameDir}. */
    public static synchronized StandInLauncher load(Path gameDir) {
        // Once a launcher exists, later calls return it unchanged and ignore their gameDir
        // argument.
        if (loaded == null) {
            try {
                loaded = new StandInLauncher(gameDir);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The mod failed to load", e);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return loaded;
    }

    /** Starts a new single-player game: an integrated server whose player joins the overworld. */
    public StandInGame startGame() {
        StandInGame game = new StandInGame(dataProviders);
        NetworkRegistry.setServerPlayer(() -> game.player);
        return game;
    }

    /** Blocks first, items second, then every other registry in the order it was made. */
    private static int order(ForgeRegistry<?> registry) {
        String path = registry.getRegistryName().m_135815_();
        return path.equals("block") ? 0 : path.equals("item") ? 1 : 2;
    }

    private static Object construct(Class<?> modClass, FMLJavaModLoadingContext context) throws ReflectiveOperationException {
        for (Constructor<?> constructor : modClass.getConstructors()) {
            if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0] == FMLJavaModLoadingContext.class) {
                return constructor.newInstance(context);
            }
        }
        return modClass.getConstructor().newInstance();
    }

    private static String readModId() throws IOException {
        try (InputStream in = StandInLauncher.class.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            if (in == null) {
                throw new IllegalStateException("No META-INF/mods.toml on the class path");
            }
            Config toml = new TomlParser().parse(in);
            List<Config> mods = toml.get("mods");
            // Only the first [[mods]] entry is read, so any other mod listed in the same file is
            // never constructed.
            return mods.get(0).get("modId");
        }
    }

    /** The classes beside mods.toml that are not the host's, loaded without running them. */
    private static List<Class<?>> modClasses() throws IOException, ClassNotFoundException {
        List<String> names = new ArrayList<>();
        Enumeration<URL> roots = StandInLauncher.class.getClassLoader().getResources("META-INF/mods.toml");
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if (url.getProtocol().equals("jar")) {
                String jar = url.getPath().substring("file:".length(), url.getPath().indexOf("!/"));
                try (JarFile file = new JarFile(jar)) {
                    file.stream().map(e -> e.getName()).forEach(n -> addClassName(names, n));
                }
            } else {
                Path root;
                try {
                    root = Path.of(url.toURI()).getParent().getParent();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                try (Stream<Path> files = Files.walk(root)) {
                    files.forEach(f -> addClassName(names, root.relativize(f).toString().replace('\\', '/')));
                }
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            classes.add(Class.forName(name, false, StandInLauncher.class.getClassLoader()));
        }
        return classes;
    }

    private static void addClassName(List<String> names, String path) {
        if (path.endsWith(".class")) {
            String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
            if (HOST_PACKAGES.stream().noneMatch(name::startsWith)) {
                names.add(name);
            }
        }
    }

    /** Loads the mod from the game folder ./run, starts a game and prints what the mod set up. */
    public static void main(String[] args) {
        StandInLauncher launcher = load(Path.of(args.length > 0 ? args[0] : "run"));
        StandInGame game = launcher.startGame();
        System.out.println("Loaded mod " + launcher.modId + " (" + launcher.mod.getClass().getName() + ")");
        for (ForgeRegistry<?> registry : RegistryManager.getRegistries()) {
            List<String> ids = registry.getKeys().stream().filter(id -> id.m_135827_().equals(launcher.modId))
                    .map(Object::toString).sorted().toList();
            if (!ids.isEmpty()) {
                System.out.println("Registry " + registry.getRegistryName() + ": " + ids.size() + " " + ids);
            }
        }
        System.out.println("Configs: " + launcher.configs.stream().map(ModConfig::getFileName).toList());
        System.out.println("Network channels: " + NetworkRegistry.channelNames());
        System.out.println("TerraBlender overworld regions: " + Regions.get(RegionType.OVERWORLD).stream()
                .map(r -> r.getName() + " (weight " + r.getWeight() + ")").toList());
        System.out.println("Surface rules (overworld): "
                + SurfaceRuleManager.getNamespacedRules(SurfaceRuleManager.RuleCategory.OVERWORLD).keySet());
        System.out.println("Entity renderers: " + names(EntityRenderers.types().stream()
                .map(type -> ForgeRegistries.ENTITY_TYPES.containsKey(ForgeRegistries.ENTITY_TYPES.getKey(type))
                        ? ForgeRegistries.ENTITY_TYPES.getKey(type) : type)));
        System.out.println("Block entity renderers: " + names(BlockEntityRenderers.types().stream().map(ForgeRegistries.BLOCK_ENTITY_TYPES::getKey)));
        System.out.println("Menu screens: " + names(MenuScreens.types().stream().map(ForgeRegistries.MENU_TYPES::getKey)));
        System.out.println("Model layers: " + names(EntityModelSet.layers().stream()));
        System.out.println("Particle providers: " + names(Minecraft.m_91087_().particleEngine().types().stream().map(ForgeRegistries.PARTICLE_TYPES::getKey)));
        Map<Object, Object> properties = new HashMap<>();
        ItemProperties.properties().forEach((item, keys) -> properties.put(ForgeRegistries.ITEMS.getKey(item), keys));
        System.out.println("Item properties: " + properties);
        launcher.tabContents.forEach((key, stacks) -> System.out.println("Creative tab " + key.m_135782_() + ": "
                + stacks.stream().map(s -> String.valueOf(ForgeRegistries.ITEMS.getKey(s.m_41720_()))).toList()));
        System.out.println("Player " + game.player.name() + " joined " + game.level.m_46472_().m_135782_());
    }

    private static List<String> names(Stream<?> ids) {
        return ids.map(String::valueOf).sorted().toList();
    }
}
