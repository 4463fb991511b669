package cn.zenbedex.android.collector.info;

import androidx.annotation.Nullable;

/**
 * Source of device info; collect() starts gathering, and the getters may return null until it has
 * finished.
 */
public interface InfoProvider {

    /**
     * Begin to get device info
     */
    void collect();

    /**
     * Check if the probe is enabled
     *
     * @return true if enabled, or not
     */
    boolean isEnabled();

    /**
     * Reports message in form of line-separated string
     *
     * @return string of device info
     */
    @Nullable
    String getInfo();

    /**
     * get primary unique value
     *
     * @return primary value
     */
    @Nullable
    String getPrimary();

    /**
     * get secondary unique value
     *
     * @return secondary value
     */
    @Nullable
    String getSecondary();

    /**
     * get tertiary unique value
     *
     * @return tertiary value
     */
    @Nullable
    String getTertiary();

    /**
     * get quaternary unique value
     *
     * @return quaternary value
     */
    String getQuaternary();

    /**
     * 获取额外字段值
     *
     * @return extra
     */
    @Nullable
    String getExtra();
}
