/*
 * Turns a String into a DataModel through DataModelFactory.create with fixed extra arguments, and
 * ignores the context.
 */
package unnamed;

public final class StringToModelConverter implements Transformer {
    @Override
    public Object transform(Object o, ConverterContext converterContext) {
        return toModel((String) o, converterContext);
    }

    public DataModel toModel(String value, ConverterContext converterContext) {
        return DataModelFactory.create(value, null, 1, null);
    }
}
