package events;

/**
 * Handed to DataCollectionConfig, which keeps it; it calls no member of it.
 */
public interface ModelSelectListener {
}
