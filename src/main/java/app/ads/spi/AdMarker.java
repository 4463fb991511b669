package app.ads.spi;

/**
 * 标记接口
 */
public interface AdMarker {
}
