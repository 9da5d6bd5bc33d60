/*
 * Holds shared strings: relative paths and query prefixes meant to follow HOME_SITE, external
 * links, and two non-final static fields, lastPet and hideAds, that any class can change.
 */
package com.zalsavo.modapet.modulehome.util;

public class Constant {
    public static final String PRIVATE_PROTOCOL = "/private.html";
    public static final String REG_PROTOCOL = "/regProtocol";
    public static final String HELPER = "/helper";
    public static final String GUIDE_NEED ="GUIDE_NEED" ;
    public static String lastPet="lastPet";
    public static final String TU_ADS="https://shop.example/m/item?itemid=1000000001";
    public static boolean hideAds=false;

    public static  final String HOME_SITE="http://www.petapp.example";
    public static  final String INVITE_EXTRA= "/partner/index.html?uid=";
    public static  final String SHARE_EXTRA= "/invite/index.html?petId=";
}
