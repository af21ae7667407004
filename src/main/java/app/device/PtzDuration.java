/*
 * How long a PTZ order lasts; the name is sent as Duration.
 */
package app.device;

public enum PtzDuration {
    Forever,
    Long,
    Generral,
    Short,
}
