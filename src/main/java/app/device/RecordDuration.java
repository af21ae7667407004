package app.device;

public enum RecordDuration {
    Forever,
    Long,
    Generral,
    Short,
}
