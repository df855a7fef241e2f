/*
 * Builds Gradle settings for a directory as Gradle does, using services from a throwaway
 * ProjectBuilder project, then runs the settings_dodpgxpxijpq4denrgc4gq8m0 script on them and
 * returns them; main does this for the working directory and prints the root project name.
 */
import java.io.File;

import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.ScriptSource;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.reflect.Instantiator;
import org.gradle.internal.resource.TextFileResourceLoader;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Example host: does Gradle's part for the compiled settings script on a real Gradle 8.5 build.
 */
public class Main {

    public static void main(String[] args) {
        // An empty path made absolute resolves to the current working directory.
        System.out.println(settings(new File("").getAbsoluteFile()).getRootProject().getName());
    }

    // Settings for dir, as Gradle makes them, with the compiled script run on them
    static SettingsInternal settings(File dir) {
        // The ProjectBuilder project only supplies a Gradle instance and its service registry.
        GradleInternal gradle = ((ProjectInternal) ProjectBuilder.builder().build()).getGradle();
        ServiceRegistry services = gradle.getServices();
        // One source object goes to both the settings and the script.
        ScriptSource source = new TextResourceScriptSource(
                services.get(TextFileResourceLoader.class).loadFile("settings file", new File(dir, "settings.gradle")));
        SettingsInternal settings = new SettingsFactory(services.get(Instantiator.class), services, services.get(ScriptHandlerFactory.class))
                .createSettings(gradle, dir, source, services.get(GradleProperties.class), gradle.getStartParameter(), gradle.getClassLoaderScope())
                .getSettings();
        settings_dodpgxpxijpq4denrgc4gq8m0 script = new settings_dodpgxpxijpq4denrgc4gq8m0();
        // Source and init must come before run, which then acts on the settings returned.
        script.setScriptSource(source);
        script.init(settings, settings.getServices());
        script.run();
        return settings;
    }
}
