package unnamed

/** The points screens' configuration that the redeem page takes; the page reads none of it. */
class PointSystemConfig
