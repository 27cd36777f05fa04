/*
 * Mutable holder for one business card, its selected and pending flags, and its source and target
 * type codes.
 */
package unnamed;

import com.tencent.weworklocal.foundation.model.BusinessCard;

/** Model for a business card state. */
public final class CardState {
    /**
     * Stays null until a card is assigned.
     */
    public BusinessCard businessCard = null;
    public boolean selected = false;
    public int sourceType = CardTypes.DEFAULT_SOURCE_TYPE;
    public int targetType = CardTypes.DEFAULT_TARGET_TYPE;
    public boolean pending = false;
}
