package unnamed;

public abstract class NumberUtils extends NumberUtilsBase {
}
