package cn.zenbedex.android.result;

/**
 * A config: the ids it asks for, and its tag (vk).
 */
public interface ConfigResult {
    IdList getIds();

    String getTag();
}
