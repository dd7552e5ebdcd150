/*
 * Holds the store catalogue as a nested enum of 26 constants, each with a type, an id, a display
 * title and description, a price string and a sku. Two static lookups scan the constants in
 * declaration order: one maps an id to its constant, the other maps a sku back to an id. Apart
 * from the enum the outer class has no members of its own, so it serves only as a namespace for
 * PayItem.
 */
package com.common.ad.googlepay;

public final class PayConstant {

    /**
     * Catalogue of purchasable items. In every entry payId and sku hold the same string, so a lookup
     * by either key finds the same constant. Keep the two equal when adding an item, or the two
     * lookups below stop matching each other.
     */
    public enum PayItem {

        /**
         * Declaration order follows neither price nor group and matters only for scan length;
         * every key is distinct, so no lookup can match two entries.
         */
        a_pack2(1, "makeover.games.fever.fashion.mania.skin.pack2", "Skin Pack 2", "Purchase two sets of exquisite skins", "9.99", "makeover.games.fever.fashion.mania.skin.pack2"),
        a_pack1(1, "makeover.games.fever.fashion.mania.skin.pack1", "Skin Pack 1", "Purchase a set of exquisite skins", "4.99", "makeover.games.fever.fashion.mania.skin.pack1"),
        a_gratitudepack2(1, "makeover.games.fever.fashion.mania.gratitudepack2", "Gratitude Pack 2", "The Gratitude package", "9.99", "makeover.games.fever.fashion.mania.gratitudepack2"),
        a_gratitudepack1(1, "makeover.games.fever.fashion.mania.gratitudepack1", "Gratitude Pack 1", "The Gratitude gift pack", "7.99", "makeover.games.fever.fashion.mania.gratitudepack1"),
        a_fastdelivery3(1, "makeover.games.fever.fashion.mania.fastdelivery3", "Fast Delivery 3", "Purchase the express Pack lv.3", "9.99", "makeover.games.fever.fashion.mania.fastdelivery3"),
        a_fastdelivery2(1, "makeover.games.fever.fashion.mania.fastdelivery2", "Fast Delivery 2", "Purchase the express Pack lv.2", "6.99", "makeover.games.fever.fashion.mania.fastdelivery2"),
        a_fastdelivery1(1, "makeover.games.fever.fashion.mania.fastdelivery1", "Fast Delivery 1", "Purchase the express Pack lv.1", "2.99", "makeover.games.fever.fashion.mania.fastdelivery1"),
        a_custompack3(1, "makeover.games.fever.fashion.mania.custompack3", "Custom Pack 3", "Exclusive customized package", "19.99", "makeover.games.fever.fashion.mania.custompack3"),
        a_custompack2(1, "makeover.games.fever.fashion.mania.custompack2", "Custom Pack 2", "Fantastic customized package", "9.99", "makeover.games.fever.fashion.mania.custompack2"),
        a_custompack1(1, "makeover.games.fever.fashion.mania.custompack1", "Custom Pack 1", "Customized package", "4.99", "makeover.games.fever.fashion.mania.custompack1"),
        a_beginnerpack(1, "makeover.games.fever.fashion.mania.beginnerpack", "Beginner Pack", "Beginner’s benefits gift pack", "6.99", "makeover.games.fever.fashion.mania.beginnerpack"),
        a_discountedpack(1, "makeover.games.fever.fashion.mania.discountedpack", "Discounted Pack", "Limited Time Sale Gift Bundle", "2.49", "makeover.games.fever.fashion.mania.discountedpack"),
        a_hugediscountpack(1, "makeover.games.fever.fashion.mania.hugediscountpack", "Huge Discount Pack", "Discounted Tools Pack", "7.99", "makeover.games.fever.fashion.mania.hugediscountpack"),
        /**
         * This is the only entry with type 2. Its title also differs from its constant name.
         */
        a_joyfulgamingpack(2, "makeover.games.fever.fashion.mania.joyfulgamingpack", "Gold Pass", "Super Rich Gift Package", "23.99", "makeover.games.fever.fashion.mania.joyfulgamingpack"),
        a_legendarypack(1, "makeover.games.fever.fashion.mania.legendarypack", "Legendary Pack", "Legendary tools bundle", "79.99", "makeover.games.fever.fashion.mania.legendarypack"),
        a_limitedtimeoffer(1, "makeover.games.fever.fashion.mania.limitedtimeoffer", "Limited Time Offer", "Limited time offer gift bundle", "1.49", "makeover.games.fever.fashion.mania.limitedtimeoffer"),
        a_masterpack(1, "makeover.games.fever.fashion.mania.masterpack", "Master Pack", "Master tools bundle", "23.99", "makeover.games.fever.fashion.mania.masterpack"),
        a_piggybank(1, "makeover.games.fever.fashion.mania.piggybank", "Piggy Bank", "Diamond Piggy Bank", "1.49", "makeover.games.fever.fashion.mania.piggybank"),
        a_starterpack(1, "makeover.games.fever.fashion.mania.starterpack", "Starter Pack", "Starter tools bundle", "14.99", "makeover.games.fever.fashion.mania.starterpack"),
        a_superiorpack(1, "makeover.games.fever.fashion.mania.superiorpack", "Superior Pack", "Superior tools bundle", "49.99", "makeover.games.fever.fashion.mania.superiorpack"),
        /**
         * The diamond count exists only in des, for example "Purchase 60 diamonds" at "6.99"; code
         * that needs the number has to parse it out of that text.
         */
        a_diamonds1(1, "makeover.games.fever.fashion.mania.diamonds1", "Diamonds1", "Purchase 15 diamonds", "1.99", "makeover.games.fever.fashion.mania.diamonds1"),
        a_diamonds2(1, "makeover.games.fever.fashion.mania.diamonds2", "Diamonds2", "Purchase 60 diamonds", "6.99", "makeover.games.fever.fashion.mania.diamonds2"),
        a_diamonds3(1, "makeover.games.fever.fashion.mania.diamonds3", "Diamonds3", "Purchase 150 diamonds", "14.99", "makeover.games.fever.fashion.mania.diamonds3"),
        a_diamonds4(1, "makeover.games.fever.fashion.mania.diamonds4", "Diamonds4", "Purchase 270 diamonds", "24.99", "makeover.games.fever.fashion.mania.diamonds4"),
        a_diamonds5(1, "makeover.games.fever.fashion.mania.diamonds5", "Diamonds5", "Purchase 600 diamonds", "49.99", "makeover.games.fever.fashion.mania.diamonds5"),
        /**
         * At "99.99" this is the highest price in the catalogue; the lowest, "1.49", is shared by
         * a_limitedtimeoffer and a_piggybank.
         */
        a_diamonds6(1, "makeover.games.fever.fashion.mania.diamonds6", "Diamonds6", "Purchase 1500 diamonds", "99.99", "makeover.games.fever.fashion.mania.diamonds6"),
        /**
         * The lone semicolon closes the constant list, which Java requires before the constructor
         * and fields that follow.
         */
        ;

        /**
         * Price is stored as text such as "9.99", not as a number, so any arithmetic on it needs
         * parsing first.
         */
        PayItem(int type, String payId, String title, String des, String price, String sku) {
            this.type = type;
            this.payId = payId;
            this.title = title;
            this.des = des;
            this.price = price;
            this.sku = sku;
        }

        /**
         * The fields are public and final, so they are read directly and cannot change once the
         * constant is built.
         */
        public final int type;
        /**
         * The key that getItemByPayId matches, and the value that getProductIdBySku hands back.
         */
        public final String payId;
        /**
         * Display name, which need not match the constant name; for example, a_diamonds1 shows as
         * "Diamonds1".
         */
        public final String title;
        public final String des;
        /**
         * Plain decimal text with no currency symbol. Comparing prices as text misorders them:
         * "9.99" sorts after "79.99".
         */
        public final String price;
        public final String sku;

        /**
         * Linear scan in declaration order that returns the first match. An unknown id gives null, and
         * so does a null argument, because equals(null) is false.
         */
        public static PayItem getItemByPayId(String payId) {
            // values() returns a fresh copy of the 26-entry array on every call, so each lookup
            // allocates an array and scans up to 26 entries.
            for (PayItem item : values()) {
                // Matching is exact and case-sensitive; an id that differs only in letter case
                // finds nothing.
                if (item.payId.equals(payId)) {
                    return item;
                }
            }
            return null;
        }
        /**
         * Returns an empty string, not null, when no sku matches, so callers should check isEmpty().
         * Since payId equals sku in every entry, a known sku comes back unchanged.
         */
        public static String getProductIdBySku(String sku) {
            // Same scan as above but keyed by sku; a miss falls through to the empty string below.
            for (PayItem item : values()) {
                if (item.sku.equals(sku)) {
                    return item.payId;
                }
            }
            return "";
        }
    }
}
