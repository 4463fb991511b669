package cn.zenbedex.android.config;

import cn.zenbedex.android.result.IdList;

import java.util.ArrayList;

/**
 * The config's id list, filled in the order the server sent it.
 */
class IdListBuilder extends ArrayList<Integer> implements IdList {
}
