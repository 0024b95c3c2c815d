/*
 * Read-only iterator over the keys of a StringKeyMap's map. hasNext and next go to the key set's
 * iterator, and remove always throws.
 */
package app.measurement;

import java.util.Iterator;

public final class StringKeyIterator implements Iterator
{
  public final Iterator<String> keyIterator;

  public StringKeyIterator(StringKeyMap stringKeyMap) {
    this.keyIterator = stringKeyMap.map.keySet().iterator();
  }

  @Override
  public final boolean hasNext() {
    return this.keyIterator.hasNext();
  }

  @Override
  public final Object next() {
    return this.keyIterator.next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Remove not supported");
  }
}
