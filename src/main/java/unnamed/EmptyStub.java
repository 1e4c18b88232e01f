/*
 * A StubBase subclass with an empty constructor and no members of its own.
 */
package unnamed;

class EmptyStub extends StubBase {
    public EmptyStub() {

    }
}
