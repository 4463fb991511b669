/*
 * Plain stand-in for the vivo ad SDK, which cannot be had here: called members only.
 */
package com.vivo.mobilead.model;

public class VAdConfig {
    private final String mMediaId;

    private VAdConfig(String mediaId) {
        mMediaId = mediaId;
    }

    public String getMediaId() {
        return mMediaId;
    }

    public static class Builder {
        private String mMediaId;

        public Builder setMediaId(String mediaId) {
            mMediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(mMediaId);
        }
    }
}
