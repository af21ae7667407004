/*
 * Move direction of a PTZ order, mapped to unit H, V and Z steps.
 */
package app.device;

public enum PtzMoveDirection {
    Up,
    Down,
    Left,
    Right,
    ZoomIn,
    ZoomOut,
}
