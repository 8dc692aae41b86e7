/*
 * Holds int constants whose values lie between 2131361792 and 2131361960, each field named after
 * the number it stores. Blank lines split the fields into groups that follow no numeric order, so
 * code must refer to them by name, not by position or by counting from the first field. Because
 * they are constant variables, their values are copied into any class that reads them when that
 * class is compiled.
 */
package com.solsatra.android.GAND.GloftM5SS;

/**
 * Java only requires field names to differ, so two fields could hold the same number. Keeping each
 * name equal to its value turns a repeated number into a repeated field name, which does fail to
 * compile.
 */
public final class IdResources {

    /**
     * Sets nothing, because the class has no instance fields; callers reach every constant through
     * the class name.
     */
    public IdResources() {
    }

    /**
     * The first group has twenty-eight values between 2131361804 and 2131361885, in no sorted
     * order; 2131361848 comes first even though smaller values follow it.
     */
    public final static int resId2131361848 = 2131361848;
    public final static int resId2131361804 = 2131361804;
    public final static int resId2131361809 = 2131361809;
    public final static int resId2131361810 = 2131361810;
    public final static int resId2131361885 = 2131361885;
    public final static int resId2131361811 = 2131361811;
    public final static int resId2131361876 = 2131361876;
    public final static int resId2131361873 = 2131361873;
    public final static int resId2131361879 = 2131361879;
    public final static int resId2131361825 = 2131361825;
    public final static int resId2131361824 = 2131361824;
    public final static int resId2131361827 = 2131361827;
    public final static int resId2131361831 = 2131361831;
    public final static int resId2131361835 = 2131361835;
    public final static int resId2131361834 = 2131361834;
    public final static int resId2131361828 = 2131361828;
    public final static int resId2131361832 = 2131361832;
    public final static int resId2131361823 = 2131361823;
    public final static int resId2131361829 = 2131361829;
    public final static int resId2131361826 = 2131361826;
    public final static int resId2131361840 = 2131361840;
    public final static int resId2131361830 = 2131361830;
    public final static int resId2131361837 = 2131361837;
    public final static int resId2131361836 = 2131361836;
    public final static int resId2131361833 = 2131361833;
    public final static int resId2131361839 = 2131361839;
    public final static int resId2131361869 = 2131361869;
    public final static int resId2131361812 = 2131361812;

    /**
     * Three values, 2131361795, 2131361799 and 2131361800, all below every value in the first
     * group.
     */
    public final static int resId2131361799 = 2131361799;
    public final static int resId2131361800 = 2131361800;
    public final static int resId2131361795 = 2131361795;

    /**
     * Six values from 2131361865 to 2131361918; 2131361916, which would fall between 2131361915
     * and 2131361917, is declared much further down instead.
     */
    public final static int resId2131361914 = 2131361914;
    public final static int resId2131361918 = 2131361918;
    public final static int resId2131361917 = 2131361917;
    public final static int resId2131361915 = 2131361915;
    public final static int resId2131361866 = 2131361866;
    public final static int resId2131361865 = 2131361865;

    /**
     * Six consecutive values, 2131361814 to 2131361819, listed out of order.
     */
    public final static int resId2131361817 = 2131361817;
    public final static int resId2131361815 = 2131361815;
    public final static int resId2131361818 = 2131361818;
    public final static int resId2131361814 = 2131361814;
    public final static int resId2131361819 = 2131361819;
    public final static int resId2131361816 = 2131361816;

    /**
     * 2131361792 is the smallest value in the class.
     */
    public final static int resId2131361792 = 2131361792;

    /**
     * Five values that step by three, from 2131361871 to 2131361883; the numbers between them,
     * such as 2131361872 and 2131361875, are defined in other groups.
     */
    public final static int resId2131361871 = 2131361871;
    public final static int resId2131361874 = 2131361874;
    public final static int resId2131361877 = 2131361877;
    public final static int resId2131361880 = 2131361880;
    public final static int resId2131361883 = 2131361883;

    /**
     * Four values between 2131361896 and 2131361903.
     */
    public final static int resId2131361903 = 2131361903;
    public final static int resId2131361896 = 2131361896;
    public final static int resId2131361900 = 2131361900;
    public final static int resId2131361898 = 2131361898;

    /**
     * Fifteen values spread from 2131361841 to 2131361863; 2131361855, which lies inside this
     * range, is declared alone further down.
     */
    public final static int resId2131361843 = 2131361843;
    public final static int resId2131361841 = 2131361841;
    public final static int resId2131361842 = 2131361842;
    public final static int resId2131361854 = 2131361854;
    public final static int resId2131361853 = 2131361853;
    public final static int resId2131361858 = 2131361858;
    public final static int resId2131361856 = 2131361856;
    public final static int resId2131361857 = 2131361857;
    public final static int resId2131361861 = 2131361861;
    public final static int resId2131361862 = 2131361862;
    public final static int resId2131361847 = 2131361847;
    public final static int resId2131361852 = 2131361852;
    public final static int resId2131361851 = 2131361851;
    public final static int resId2131361863 = 2131361863;
    public final static int resId2131361859 = 2131361859;

    /**
     * Three consecutive values, 2131361954 to 2131361956.
     */
    public final static int resId2131361954 = 2131361954;
    public final static int resId2131361955 = 2131361955;
    public final static int resId2131361956 = 2131361956;

    /**
     * Six values, five between 2131361849 and 2131361868 plus 2131361910.
     */
    public final static int resId2131361868 = 2131361868;
    public final static int resId2131361867 = 2131361867;
    public final static int resId2131361860 = 2131361860;
    public final static int resId2131361850 = 2131361850;
    public final static int resId2131361849 = 2131361849;
    public final static int resId2131361910 = 2131361910;

    public final static int resId2131361912 = 2131361912;
    public final static int resId2131361870 = 2131361870;
    public final static int resId2131361919 = 2131361919;
    public final static int resId2131361932 = 2131361932;

    /**
     * Six values between 2131361930 and 2131361945.
     */
    public final static int resId2131361930 = 2131361930;
    public final static int resId2131361931 = 2131361931;
    public final static int resId2131361934 = 2131361934;
    public final static int resId2131361935 = 2131361935;
    public final static int resId2131361936 = 2131361936;
    public final static int resId2131361945 = 2131361945;

    public final static int resId2131361947 = 2131361947;
    public final static int resId2131361948 = 2131361948;

    /**
     * The largest group has forty-four values, spread from 2131361793 to 2131361953, and shares
     * its range with most other groups.
     */
    public final static int resId2131361951 = 2131361951;
    public final static int resId2131361949 = 2131361949;
    public final static int resId2131361950 = 2131361950;
    public final static int resId2131361933 = 2131361933;
    public final static int resId2131361953 = 2131361953;
    public final static int resId2131361943 = 2131361943;
    public final static int resId2131361802 = 2131361802;
    public final static int resId2131361797 = 2131361797;
    public final static int resId2131361899 = 2131361899;
    public final static int resId2131361805 = 2131361805;
    public final static int resId2131361794 = 2131361794;
    public final static int resId2131361886 = 2131361886;
    public final static int resId2131361882 = 2131361882;
    public final static int resId2131361803 = 2131361803;
    public final static int resId2131361798 = 2131361798;
    public final static int resId2131361846 = 2131361846;
    public final static int resId2131361872 = 2131361872;
    public final static int resId2131361893 = 2131361893;
    public final static int resId2131361894 = 2131361894;
    public final static int resId2131361907 = 2131361907;
    public final static int resId2131361891 = 2131361891;
    public final static int resId2131361908 = 2131361908;
    public final static int resId2131361892 = 2131361892;
    public final static int resId2131361895 = 2131361895;
    public final static int resId2131361806 = 2131361806;
    public final static int resId2131361813 = 2131361813;
    public final static int resId2131361796 = 2131361796;
    public final static int resId2131361793 = 2131361793;
    public final static int resId2131361890 = 2131361890;
    public final static int resId2131361901 = 2131361901;
    public final static int resId2131361838 = 2131361838;
    public final static int resId2131361844 = 2131361844;
    public final static int resId2131361845 = 2131361845;
    public final static int resId2131361801 = 2131361801;
    public final static int resId2131361939 = 2131361939;
    public final static int resId2131361938 = 2131361938;
    public final static int resId2131361937 = 2131361937;
    public final static int resId2131361940 = 2131361940;
    public final static int resId2131361941 = 2131361941;
    public final static int resId2131361946 = 2131361946;
    public final static int resId2131361942 = 2131361942;
    public final static int resId2131361944 = 2131361944;
    public final static int resId2131361952 = 2131361952;
    public final static int resId2131361929 = 2131361929;

    /**
     * Four values that step by three, from 2131361875 to 2131361884. Each is one above 2131361874,
     * 2131361877, 2131361880 and 2131361883 from the group of five.
     */
    public final static int resId2131361875 = 2131361875;
    public final static int resId2131361878 = 2131361878;
    public final static int resId2131361881 = 2131361881;
    public final static int resId2131361884 = 2131361884;

    /**
     * A single value, 2131361855, that sits inside the range of the fifteen-value group but is
     * kept apart from it.
     */
    public final static int resId2131361855 = 2131361855;

    public final static int resId2131361888 = 2131361888;
    public final static int resId2131361864 = 2131361864;

    public final static int resId2131361897 = 2131361897;
    public final static int resId2131361902 = 2131361902;
    public final static int resId2131361889 = 2131361889;
    public final static int resId2131361911 = 2131361911;
    /**
     * 2131361960 is the highest value in the class.
     */
    public final static int resId2131361960 = 2131361960;

    public final static int resId2131361807 = 2131361807;
    public final static int resId2131361927 = 2131361927;

    /**
     * 2131361958 is declared here, apart from its neighbours 2131361957 and 2131361959 in the
     * later groups.
     */
    public final static int resId2131361958 = 2131361958;
    public final static int resId2131361922 = 2131361922;

    public final static int resId2131361928 = 2131361928;
    public final static int resId2131361926 = 2131361926;
    public final static int resId2131361924 = 2131361924;

    public final static int resId2131361923 = 2131361923;
    public final static int resId2131361925 = 2131361925;
    public final static int resId2131361959 = 2131361959;

    public final static int resId2131361920 = 2131361920;
    public final static int resId2131361957 = 2131361957;

    public final static int resId2131361887 = 2131361887;
    public final static int resId2131361921 = 2131361921;

    public final static int resId2131361909 = 2131361909;
    public final static int resId2131361913 = 2131361913;
    public final static int resId2131361916 = 2131361916;

    /**
     * Four values: 2131361808, then 2131361820 to 2131361822.
     */
    public final static int resId2131361821 = 2131361821;
    public final static int resId2131361822 = 2131361822;
    public final static int resId2131361820 = 2131361820;
    public final static int resId2131361808 = 2131361808;

    /**
     * The last group holds three consecutive values, 2131361904 to 2131361906.
     */
    public final static int resId2131361904 = 2131361904;
    public final static int resId2131361905 = 2131361905;
    public final static int resId2131361906 = 2131361906;
}
