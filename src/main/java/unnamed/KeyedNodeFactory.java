/*
 * Builds and refreshes KeyedNodeImpl nodes whose content is the listener the ComponentRegistry
 * resolves for a RegisteredKey. create makes a new node and attaches the resolved listener; update
 * replaces an existing node's content with a freshly resolved one. equals and hashCode both depend
 * on the key and the registry.
 */
package unnamed;

final class KeyedNodeFactory extends NodeElement {
    public final RegisteredKey key;
    public final ComponentRegistry factory;

    public KeyedNodeFactory(RegisteredKey registeredKey, ComponentRegistry componentRegistry) {
        this.key = registeredKey;
        this.factory = componentRegistry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyedNodeFactory)) {
            return false;
        }
        KeyedNodeFactory keyedNodeFactory = (KeyedNodeFactory) obj;
        return Equality.areEqual(this.key, keyedNodeFactory.key) && Equality.areEqual(this.factory, keyedNodeFactory.factory);
    }

    @Override
    public final ElementNode create() {
        // resolve runs on every create and update, so if the registry now maps the key to
        // something else, the next update picks it up.
        BaseListener resolve = this.factory.resolve(this.key);
        KeyedNodeImpl keyedNodeImpl = new KeyedNodeImpl();
        keyedNodeImpl.content = resolve;
        keyedNodeImpl.attach(resolve);
        return keyedNodeImpl;
    }

    @Override
    public final void update(ElementNode node) {
        // The cast assumes update only ever receives nodes that create produced.
        KeyedNodeImpl keyedNodeImpl = (KeyedNodeImpl) node;
        BaseListener resolve = this.factory.resolve(this.key);
        // The old content is detached before the new one is attached, so the node never holds two
        // listeners at once. content is reassigned in between, so it always names the attached
        // listener.
        keyedNodeImpl.detach(keyedNodeImpl.content);
        keyedNodeImpl.content = resolve;
        keyedNodeImpl.attach(resolve);
    }

    @Override
    public final int hashCode() {
        return this.factory.hashCode() + (this.key.hashCode() * 31);
    }
}
