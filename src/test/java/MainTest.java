/*
 * Runs Main.settings on a fresh temporary folder named build and expects root project name demo,
 * not the folder's name.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void settingsScriptNamesRootProjectDemo() throws Exception {
        assertEquals("demo", Main.settings(folder.newFolder("build")).getRootProject().getName());
    }
}
