package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.qqmail.xmail.datasource.net.model.appconfig.TranslateLang;
import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslateLanguageCacheTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void savingNewLanguagesLeavesTheListACallerHoldsIntact() {
        TranslateLanguageCache cache = TranslateLanguageCache.getInstance(7);
        cache.saveLanguages(Arrays.asList(lang("en"), lang("fr")));
        List<Language> held = cache.loadLanguages();
        assertEquals(2, held.size());

        cache.saveLanguages(Collections.singletonList(lang("de")));

        assertEquals(2, held.size());
        assertEquals(1, cache.loadLanguages().size());
    }

    private static TranslateLang lang(String name) {
        TranslateLang lang = new TranslateLang();
        lang.setEn_name(name);
        lang.setCh_sname(name);
        lang.setCh_tname(name);
        lang.setEn_fname(name);
        return lang;
    }
}
