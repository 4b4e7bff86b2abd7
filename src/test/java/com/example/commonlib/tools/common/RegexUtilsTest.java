/*
 * Pins RegexUtils.checkPhone and checkPassword with cases at each edge of the rules that the test
 * names state.
 */
package com.example.commonlib.tools.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone and password rules that login, register and password reset check before any request. */
public class RegexUtilsTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOne() {
        assertTrue(RegexUtils.checkPhone("13800138000"));
        assertFalse(RegexUtils.checkPhone("23800138000"));
        // Ten and twelve digits both fail, so the length must be exactly eleven.
        assertFalse(RegexUtils.checkPhone("1380013800"));
        assertFalse(RegexUtils.checkPhone("138001380001"));
        assertFalse(RegexUtils.checkPhone("1380013800a"));
    }

    @Test
    public void passwordMixesLettersAndDigitsSixToTwelve() {
        assertTrue(RegexUtils.checkPassword("abc123"));
        assertTrue(RegexUtils.checkPassword("Abc123def456"));
        // Only digits or only letters fail, so both kinds are required.
        assertFalse(RegexUtils.checkPassword("123456"));
        assertFalse(RegexUtils.checkPassword("abcdef"));
        assertFalse(RegexUtils.checkPassword("ab12"));
        // Thirteen characters fail where twelve pass, and a space fails even when letters and
        // digits are both present.
        assertFalse(RegexUtils.checkPassword("abc123def4567"));
        assertFalse(RegexUtils.checkPassword("abc 123"));
    }
}
