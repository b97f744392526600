package gameplay.casinomobile.data.model;

import java.util.List;

/**
 * slots_config.json: the game settings per provider. The keys are the field names.
 */
public class SlotsConfigResponse {
    public int versionCode;
    public List<ProviderConfig> providerConfigList;
}
