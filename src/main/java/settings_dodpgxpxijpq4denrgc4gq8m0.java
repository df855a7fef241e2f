/*
 * Runs a Gradle settings script that sets the root project's name to "demo". The run method
 * fetches cached Groovy call sites, reads the rootProject property through the first site, and
 * sets that object's name through Gradle's dispatch interceptor. The call-site array is built
 * lazily from a one-entry name table and passed through Gradle's instrumentation. It is then held
 * in a static soft reference shared by every instance.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.declarations.GroovyDynamicDispatchInterceptors;
import org.gradle.internal.scripts.ScriptOrigin;

/**
 * Compiled Settings build file.
 */
@SuppressWarnings({"rawtypes", "unused"})
public class settings_dodpgxpxijpq4denrgc4gq8m0 extends SettingsScript implements ScriptOrigin {

    private final static String originalClassName = "_BuildScript_";
    private final static String signature = "903da89dcace3b99e6ff60928a773bd5";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    @Override
    public String getOriginalClassName() {
        return originalClassName;
    }

    @Override
    public String getContentHash() {
        return signature;
    }

    public settings_dodpgxpxijpq4denrgc4gq8m0() {
        super();
        $getCallSiteArray();
    }

    @Override
    public Object run() {
        CallSite[] sites = $getCallSiteArray();
        String projectName = "demo";
        // rootProject.name = "demo"
        try {
            // Site 0 is bound to "rootProject" by $createCallSiteArray_1. The value is set on the
            // object that property returns, with this class's name passed along.
            GroovyDynamicDispatchInterceptors.intercept_setProperty(projectName, null, sites[0].callGroovyObjectGetProperty(this),
                    "name", "settings_dodpgxpxijpq4denrgc4gq8m0");
        } catch (Throwable t) {
            // Any throwable from dynamic dispatch is rethrown unchecked, so run keeps its
            // signature without a throws clause.
            throw UncheckedException.throwAsUncheckedException(t);
        }
        return projectName;
    }

    protected MetaClass $getStaticMetaClass() {
        // A subclass gets its metaclass initialised per instance; only this exact class uses the
        // cached static ClassInfo.
        if (getClass() != settings_dodpgxpxijpq4denrgc4gq8m0.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(getClass());
        }
        return info.getMetaClass();
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "rootProject";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The array length must cover every site index used in run, and only index 0 is used.
        String[] names = new String[1];
        $createCallSiteArray_1(names);
        return new CallSiteArray(settings_dodpgxpxijpq4denrgc4gq8m0.class, names);
    }

    // Call sites are cached softly and rebuilt once collected
    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // Reading get() once into array keeps a strong reference, so the result cannot be cleared
        // between this check and the return.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}
