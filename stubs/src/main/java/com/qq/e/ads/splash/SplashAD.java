/*
 * Plain stand-in for the GDT (广点通) SDK's splash ad: the code only holds a field of this type.
 */
package com.qq.e.ads.splash;

public class SplashAD {
}
