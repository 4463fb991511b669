package cn.zenbedex.android.config;

import cn.zenbedex.android.result.ConfigResult;
import cn.zenbedex.android.result.IdList;

/**
 * A config as ConfigDispatcher parsed it; an empty config has no ids.
 */
class ConfigResultImpl implements ConfigResult {
    private IdList ids = new IdListBuilder();
    private String tag = "";

    void setIds(IdList ids) {
        this.ids = ids;
    }

    void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public IdList getIds() {
        return ids;
    }

    @Override
    public String getTag() {
        return tag;
    }
}
