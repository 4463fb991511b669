/*
 * Plain stand-in for the vivo ad SDK, which cannot be had here: called members only.
 */
package com.vivo.mobilead.model;

/** A location the app may hand the SDK through VCustomController. */
public class VLocation {
}
