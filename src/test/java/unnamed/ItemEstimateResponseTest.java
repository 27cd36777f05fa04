package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A GetItemEstimate answer gives the estimate of the collection inside its Response. */
public class ItemEstimateResponseTest {
    @Test
    public void readsTheEstimateOfTheAnsweredCollection() {
        ItemEstimateResponse response = new ItemEstimateResponse("https://mail.example/sync?Cmd=GetItemEstimate", "", null);
        assertTrue(response.parse(XmlUtil.parse("<GetItemEstimate xmlns=\"GetItemEstimate\"><Status>1</Status>"
                + "<Response><Status>1</Status><Collection><CollectionId>7</CollectionId><Estimate>12</Estimate>"
                + "</Collection></Response></GetItemEstimate>")));
        assertEquals(12, response.getEstimate());
    }
}
