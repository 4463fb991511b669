package cn.zenbedex.android.result;

/**
 * The ids of what the config asks the SDK to collect.
 */
public interface IdList {
    int size();

    Integer get(int index);
}
