package app.device;

/**
 * One pan/tilt/zoom order: the command, its direction (null for Stop) and how long it lasts.
 */
public class PtzControl {

    private final PtzCommand command;
    private final PtzMoveDirection direction;
    private PtzDuration duration = PtzDuration.Short;

    public PtzControl(PtzCommand command, PtzMoveDirection direction) {
        this.command = command;
        this.direction = direction;
    }

    public PtzCommand getCommand() {
        return command;
    }

    public PtzMoveDirection getDirection() {
        return direction;
    }

    public PtzDuration getDuration() {
        return duration;
    }

    public void setDuration(PtzDuration duration) {
        this.duration = duration;
    }
}
