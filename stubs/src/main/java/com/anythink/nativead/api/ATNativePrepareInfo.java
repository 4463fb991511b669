/*
 * Plain stand-in for the TopOn (AnyThink) mediation SDK, which cannot be had here: called members only.
 */
package com.anythink.nativead.api;

/** What the mediation hands to prepare along with the view the ad is shown in. */
public class ATNativePrepareInfo {
}
