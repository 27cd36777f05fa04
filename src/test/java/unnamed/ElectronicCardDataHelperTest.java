package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.wework.friends.model.ElectronicCardCache;
import com.tencent.wework.launch.ActivityInterceptor;
import java.io.File;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A big-head card without its own background shows the big card's images; removing that card
 * leaves the images that the big card still holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectronicCardDataHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void removingACardKeepsTheImagesItBorrowedFromTheBigCard() throws Exception {
        File thumb = folder.newFile("thumb.png");
        File background = folder.newFile("background.png");
        ElectronicCardDataHelper helper = new ElectronicCardDataHelper();
        ElectronicCardCache.CustomElectronicCard plain = new ElectronicCardCache.CustomElectronicCard();
        plain.id = 12;
        plain.styleId = 9;
        helper.updateCard(plain);
        ElectronicCardCache.CustomElectronicCard big = new ElectronicCardCache.CustomElectronicCard();
        big.id = 11;
        big.styleId = 9;
        big.thumbPath = thumb.getPath();
        big.backgroundPath = background.getPath();
        helper.updateCard(big);

        assertEquals(background.getPath(), helper.getCard(12).backgroundPath);
        helper.removeCard(12);

        assertNull(helper.getCard(12));
        assertTrue(thumb.exists());
        assertTrue(background.exists());
    }
}
