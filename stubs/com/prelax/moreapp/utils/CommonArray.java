// Stand-in for the house-ad library's shared settings: which design to show and what for.
package com.prelax.moreapp.utils;

public class CommonArray {

    public static String DesignID;
    public static String DesignType;
}
