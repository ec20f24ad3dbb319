package app.callbacks

/**
 * Which devices of the selected code the list shows; the order is read as an ordinal (0 all,
 * 1 not revoked, 2 revoked).
 */
enum class DeviceFilter {
    /**
     * These are read by ordinal, so reordering them changes which filter each number selects.
     */
    All,
    Active,
    Revoked,
}
