package com.tencent.wework.msg.model;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.launch.ActivityInterceptor;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A news message's later articles become list entries with their image links. */
@RunWith(RobolectricTestRunner.class)
public class AppNewsMessageItemTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** A later article's image link is read the same way as the first one's, so its non-ASCII part stays intact. */
    @Test
    public void laterArticleKeepsItsImageLink() {
        String link = "https://img.example.com/新闻.png";
        WwRichmessage.NewsMsg msg = new WwRichmessage.NewsMsg();
        msg.articles = new WwRichmessage.NewsMsg.Article[]{article(link), article(link)};
        AppNewsMessageItem item = new AppNewsMessageItem();

        item.generateContent(msg);

        assertEquals(link, item.articleItems.get(0).url);
    }

    private static WwRichmessage.NewsMsg.Article article(String picurl) {
        WwRichmessage.NewsMsg.Article article = new WwRichmessage.NewsMsg.Article();
        article.picurl = picurl.getBytes(StandardCharsets.UTF_8);
        return article;
    }
}
