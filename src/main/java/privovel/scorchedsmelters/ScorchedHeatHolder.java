package privovel.scorchedsmelters;

/**
 * Exposes the heat of a smelting block entity. Heat effects only begin once
 * heatTicks exceed the configured startRedTicks threshold, mapping
 * startRed..full onto temperature 0.0..1.0.
 */
public interface ScorchedHeatHolder {

    /**
     * Raw heat counted in ticks; SmelterConfig.temperatureFor maps it to a temperature.
     */
    int scorchedsmelters$getHeatTicks();

    void scorchedsmelters$setHeatTicks(int heatTicks);

    /** Current target temperature on the server. */
    float scorchedsmelters$getServerTemperature();

    /** The temperature the client renderer should use for the given partial tick. */
    float scorchedsmelters$getClientTemperature(float partialTick);

    /** Called on the client when heat arrives via packet. */
    void scorchedsmelters$onHeatSync(int heatTicks);

    void scorchedsmelters$markLoaded();
}
