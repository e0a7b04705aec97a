// Fabric Loader stand-in: a system class loader that applies the mods' mixins and starts the mods.
package net.fabricmc.loader;

import com.google.gson.Gson;
import java.io.*;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

@SuppressWarnings("unchecked")
public class ModClassLoader extends ClassLoader {
    private static final List<Map<String, Object>> MODS = new ArrayList<>();
    private static IMixinTransformer transformer;
    private static IConsumer<MixinEnvironment.Phase> gotoPhase;

    public ModClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.fabric|privovel|example)\\..*")) {
            return super.loadClass(name, resolve);
        }
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) return loaded;
        if (transformer == null) boot(); // lazily: a class defined before it would miss its mixins
        byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
        return defineClass(name, bytes, 0, bytes.length);
    }

    private static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private static <T> T json(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, "UTF-8")) {
            return (T) new Gson().fromJson(reader, Map.class);
        }
    }

    private static void boot() {
        try {
            MixinBootstrap.init();
            for (URL url : Collections.list(getSystemResources("fabric.mod.json"))) {
                Map<String, Object> mod = json(url.openStream());
                MODS.add(mod);
                for (Object config : (List<Object>) mod.get("mixins")) {
                    // Takes the config name from a plain string or an object's config entry and
                    // ignores its environment, so client configs apply on every side; Fabric
                    // Loader applies them only in the matching environment.
                    Mixins.addConfiguration((String) (config instanceof Map<?, ?> map ? map.get("config") : config));
                }
            }
            gotoPhase.accept(MixinEnvironment.Phase.INIT);
            gotoPhase.accept(MixinEnvironment.Phase.DEFAULT);
            transformer = ((Service) MixinService.getService()).transformer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void start() throws Exception {
        ClassLoader loader = getSystemClassLoader();
        Map<String, String> language = (Map<String, String>) Class.forName("net.minecraft.network.chat.Component",
                true, loader).getField("LANGUAGE").get(null);
        for (Map<String, Object> mod : MODS) {
            InputStream lang = getSystemResourceAsStream("assets/" + mod.get("id") + "/lang/en_us.json");
            // Puts each mod's en_us.json straight into the translation map; in the game, language
            // files arrive through resource loading, not Fabric Loader.
            if (lang != null) language.putAll(json(lang));
        }
        for (String side : List.of("main", "client")) {
            for (Map<String, Object> mod : MODS) {
                for (String name : ((Map<String, List<String>>) mod.get("entrypoints")).getOrDefault(side, List.of())) {
                    Object entrypoint = Class.forName(name, true, loader).getConstructor().newInstance();
                    if (entrypoint instanceof ModInitializer main) {
                        main.onInitialize();
                    } else {
                        ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
        }
    }

    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

        IMixinTransformer transformer() {
            return getInternal(IMixinTransformerFactory.class).createTransformer();
        }

        @Override public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> to) { gotoPhase = to; }
        @Override public String getName() { return "ModClassLoader"; }
        @Override public boolean isValid() { return true; }
        @Override public IClassProvider getClassProvider() { return null; }
        @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
        @Override public ITransformerProvider getTransformerProvider() { return null; }
        @Override public IClassTracker getClassTracker() { return null; }
        @Override public IMixinAuditTrail getAuditTrail() { return null; }
        @Override public Collection<String> getPlatformAgents() { return List.of(); }
        @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        @Override public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }

        @Override public ClassNode getClassNode(String name) throws ClassNotFoundException {
            return getClassNode(name, true);
        }

        @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException {
            return getClassNode(name, transform, 0);
        }

        @Override
        public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
            ClassNode node = new ClassNode();
            new ClassReader(bytes(name)).accept(node, flags);
            return node;
        }

        @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
        @Override public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
        @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
        @Override public <T> T getProperty(IPropertyKey key, T or) { return (T) PROPERTIES.getOrDefault(key, or); }
        @Override public String getPropertyString(IPropertyKey key, String or) { return getProperty(key, or); }
    }

    record Key(String name) implements IPropertyKey {
    }
}
