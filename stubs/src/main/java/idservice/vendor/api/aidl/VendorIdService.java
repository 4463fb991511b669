package idservice.vendor.api.aidl;

/**
 * Stand-in for the phone vendor's identifier service, another program on a real phone: a Binder
 * that answers VendorIdInterface's transactions with the ids it was given. A run registers
 * it for the collector's bind.
 */
public class VendorIdService extends VendorIdInterfaceStub {
    private final String oaid;
    private final String aaid;
    private final String vaid;

    public VendorIdService(String oaid, String aaid, String vaid) {
        this.oaid = oaid;
        this.aaid = aaid;
        this.vaid = vaid;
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
    public String getAaid() {
        return aaid;
    }

    @Override
    public String getVaid() {
        return vaid;
    }
}
