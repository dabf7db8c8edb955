/*
 * Checks that formatting PointRuleTexts.shareRewardNotice with the one value "50" puts that value
 * into the reward sentence.
 */
package com.jalrono.shoppingguide.page.point.faq;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PointRuleTextsTest {

    @Test
    public void shareRewardNoticeTakesOneValue() {
        assertTrue(String.format(PointRuleTexts.shareRewardNotice, "50").contains("您可获得 50 积分"));
    }
}
