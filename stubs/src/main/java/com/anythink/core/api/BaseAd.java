/*
 * Plain stand-in for the TopOn (AnyThink) mediation SDK, which cannot be had here: called members only.
 */
package com.anythink.core.api;

/** An ad object that an adapter hands back with its load result. */
public abstract class BaseAd {
}
