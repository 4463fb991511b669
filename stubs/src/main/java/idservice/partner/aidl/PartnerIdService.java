package idservice.partner.aidl;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the partner identifier service, another program on a real phone: a Binder that
 * answers OaidInterface's transactions. It holds the device's OAID it was given and derives each
 * app's AAID and VAID from it and the app's package. A run registers it for the collector's bind.
 */
public class PartnerIdService extends OaidInterfaceStub {
    private final String oaid;

    public PartnerIdService(String oaid) {
        this.oaid = oaid;
    }

    @Override
    public boolean isSupported() {
        return oaid != null;
    }

    @Override
    public String getOaid() {
        return oaid;
    }

    @Override
    public String getAaid(String packageName) {
        return oaid == null ? null : UUID.nameUUIDFromBytes(("A" + oaid + packageName).getBytes(StandardCharsets.UTF_8)).toString();
    }

    @Override
    public String getVaid(String packageName) {
        return oaid == null ? null : UUID.nameUUIDFromBytes(("V" + oaid + packageName).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
