/*
 * Declares eighty-eight int constants in strictly ascending order, from 2131230720 up to
 * 2131230807 in steps of one. Each field therefore equals the one before it plus one, and the last
 * equals the first plus 87. Every name is resId followed by the field's own value, so the name
 * adds nothing beyond the number. These are compile-time constants, so classes that read them keep
 * copies of the values from when they were compiled. The class has no instance fields, so an
 * instance made through its implicit constructor carries no state.
 */
package com.solsatra.android.GAND.GloftM5SS;

/**
 * Resource identifier constants.
 */
public final class Dimens
{
    /**
     * First and lowest value. The field n places below it holds 2131230720 plus n, so 2131230730
     * comes ten fields further down.
     */
    public static final int resId2131230720 = 2131230720;
    public static final int resId2131230721 = 2131230721;
    public static final int resId2131230722 = 2131230722;
    public static final int resId2131230723 = 2131230723;
    public static final int resId2131230724 = 2131230724;
    public static final int resId2131230725 = 2131230725;
    public static final int resId2131230726 = 2131230726;
    public static final int resId2131230727 = 2131230727;
    public static final int resId2131230728 = 2131230728;
    public static final int resId2131230729 = 2131230729;
    public static final int resId2131230730 = 2131230730;
    public static final int resId2131230731 = 2131230731;
    public static final int resId2131230732 = 2131230732;
    public static final int resId2131230733 = 2131230733;
    public static final int resId2131230734 = 2131230734;
    public static final int resId2131230735 = 2131230735;
    public static final int resId2131230736 = 2131230736;
    public static final int resId2131230737 = 2131230737;
    public static final int resId2131230738 = 2131230738;
    public static final int resId2131230739 = 2131230739;
    public static final int resId2131230740 = 2131230740;
    public static final int resId2131230741 = 2131230741;
    public static final int resId2131230742 = 2131230742;
    public static final int resId2131230743 = 2131230743;
    public static final int resId2131230744 = 2131230744;
    public static final int resId2131230745 = 2131230745;
    public static final int resId2131230746 = 2131230746;
    public static final int resId2131230747 = 2131230747;
    public static final int resId2131230748 = 2131230748;
    public static final int resId2131230749 = 2131230749;
    public static final int resId2131230750 = 2131230750;
    public static final int resId2131230751 = 2131230751;
    /**
     * Midway example: 2131230752 is 32 above the first value and is the thirty-third field
     * declared.
     */
    public static final int resId2131230752 = 2131230752;
    public static final int resId2131230753 = 2131230753;
    public static final int resId2131230754 = 2131230754;
    public static final int resId2131230755 = 2131230755;
    public static final int resId2131230756 = 2131230756;
    public static final int resId2131230757 = 2131230757;
    public static final int resId2131230758 = 2131230758;
    public static final int resId2131230759 = 2131230759;
    public static final int resId2131230760 = 2131230760;
    public static final int resId2131230761 = 2131230761;
    public static final int resId2131230762 = 2131230762;
    public static final int resId2131230763 = 2131230763;
    public static final int resId2131230764 = 2131230764;
    public static final int resId2131230765 = 2131230765;
    public static final int resId2131230766 = 2131230766;
    public static final int resId2131230767 = 2131230767;
    public static final int resId2131230768 = 2131230768;
    public static final int resId2131230769 = 2131230769;
    public static final int resId2131230770 = 2131230770;
    public static final int resId2131230771 = 2131230771;
    /**
     * The sequence has no gaps, so one range test between the first and last field decides whether
     * an int is one of these values, without listing each one.
     */
    public static final int resId2131230772 = 2131230772;
    public static final int resId2131230773 = 2131230773;
    public static final int resId2131230774 = 2131230774;
    public static final int resId2131230775 = 2131230775;
    public static final int resId2131230776 = 2131230776;
    public static final int resId2131230777 = 2131230777;
    public static final int resId2131230778 = 2131230778;
    public static final int resId2131230779 = 2131230779;
    public static final int resId2131230780 = 2131230780;
    public static final int resId2131230781 = 2131230781;
    public static final int resId2131230782 = 2131230782;
    public static final int resId2131230783 = 2131230783;
    public static final int resId2131230784 = 2131230784;
    public static final int resId2131230785 = 2131230785;
    public static final int resId2131230786 = 2131230786;
    public static final int resId2131230787 = 2131230787;
    public static final int resId2131230788 = 2131230788;
    /**
     * The seventieth field, 2131230789, follows the same rule: 2131230720 plus 69.
     */
    public static final int resId2131230789 = 2131230789;
    public static final int resId2131230790 = 2131230790;
    public static final int resId2131230791 = 2131230791;
    public static final int resId2131230792 = 2131230792;
    public static final int resId2131230793 = 2131230793;
    public static final int resId2131230794 = 2131230794;
    public static final int resId2131230795 = 2131230795;
    public static final int resId2131230796 = 2131230796;
    public static final int resId2131230797 = 2131230797;
    public static final int resId2131230798 = 2131230798;
    public static final int resId2131230799 = 2131230799;
    public static final int resId2131230800 = 2131230800;
    public static final int resId2131230801 = 2131230801;
    public static final int resId2131230802 = 2131230802;
    public static final int resId2131230803 = 2131230803;
    public static final int resId2131230804 = 2131230804;
    public static final int resId2131230805 = 2131230805;
    public static final int resId2131230806 = 2131230806;
    /**
     * Last and highest value, the first plus 87. A constant appended in the same pattern would
     * take 2131230808 and the name resId2131230808, which keeps the one-step ascent unbroken.
     */
    public static final int resId2131230807 = 2131230807;
}
