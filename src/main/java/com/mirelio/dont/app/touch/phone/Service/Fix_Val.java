/*
 * Holds four mutable static integers, shared at class level, with starting values.
 */
package com.mirelio.dont.app.touch.phone.Service;

public class Fix_Val {

    public static int setting_drawer =1;
    public static int pager_ad_counter=1;
    public static int ad_counter=1;
    public static int setting_ad_counter=3;

}
