/*
 * Bridges a streaming JSON reader and writer to an element tree through Gson's JSON_ELEMENT
 * adapter. Checked I/O and parse failures become Gson's unchecked JsonIOException or
 * JsonSyntaxException. A document with no tokens reads as the JSON null value, while input that
 * ends mid-value is a syntax error. The file also adapts any Appendable to a Writer so tree output
 * can target a StringBuilder or similar.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public abstract class JsonTreeUtils {
   public static LevelData readJsonElement(JsonStreamReader reader) {
      // Stays 1 only if peekToken throws before the first token. Once peek succeeds it drops to 0,
      // so any later EOF counts as truncated input.
      int isEmpty = 1;

      LevelData element;
      done: {
         LevelData result;
         try {
            reader.peekToken();
            isEmpty = 0;
            result = (LevelData)TypeAdapters.JSON_ELEMENT.read(reader);
         } catch (EOFException e) {
            // An empty document reads as the JSON null value.
            if (isEmpty != 0) {
               element = JsonNullValue.INSTANCE;
               break done;
            }

            // EOF after a token was seen means the document stopped mid-value.
            throw new JsonSyntaxException(e);
         } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
         } catch (IOException e) {
            // This must follow the EOFException and MalformedJsonException catches, since both
            // extend IOException and would otherwise be unreachable.
            throw new JsonIOException(e);
         } catch (NumberFormatException e) {
            // Raised when a number token cannot be parsed, which counts as bad syntax, not an I/O
            // fault.
            throw new JsonSyntaxException(e);
         }

         element = result;
      }

      return element;
   }

   public static void writeJsonElement(LevelData element, JsonStreamWriter writer) {
      try {
         TypeAdapters.JSON_ELEMENT.write(writer, element);
      } catch (IOException e) {
         // The caller gets an unchecked JsonIOException and need not declare IOException.
         throw new JsonIOException(e);
      }
   }

   /**
    * A Writer is returned as is, without wrapping. Anything else gets a new adapter around it.
    */
   public static Writer asWriter(Appendable appendable) {
      Object writer;
      if (appendable instanceof Writer) {
         writer = (Writer)appendable;
      } else {
         writer = new AppendableWriter(appendable);
      }

      return (Writer)writer;
   }

   /**
    * Forwards every write to the wrapped Appendable. close and flush do nothing, so closing this
    * writer leaves the target open.
    */
   private static final class AppendableWriter extends Writer {
      private final CharArrayBuffer charBuffer = new CharArrayBuffer();
      private final Appendable output;

      AppendableWriter(Appendable output) {
         this.output = output;
      }

      @Override
      public void close() {
      }

      @Override
      public void flush() {
      }

      @Override
      public void write(char[] chars, int offset, int length) throws IOException {
         // One buffer is reused, pointed at the caller's array without copying. append takes an
         // end index, so offset 2 with length 3 appends chars 2 to 4.
         this.charBuffer.setChars(chars);
         this.output.append(this.charBuffer, offset, length + offset);
      }

      @Override
      public Writer append(CharSequence sequence) throws IOException {
         this.output.append(sequence);
         return this;
      }

      @Override
      public void write(int c) throws IOException {
         this.output.append((char)c);
      }

      @Override
      public Writer append(CharSequence sequence, int start, int end) throws IOException {
         this.output.append(sequence, start, end);
         return this;
      }

      @Override
      public void write(String text, int offset, int length) throws IOException {
         Objects.requireNonNull(text);
         // Converts length to an end index, the same way as the char-array write.
         this.output.append(text, offset, length + offset);
      }

      /**
       * A CharSequence view over a whole char array. length is the full array length, not the
       * slice being written, so readers must use the start and end they are given.
       */
      private static class CharArrayBuffer implements CharSequence {
         private char[] chars;
         private String cachedString;

         void setChars(char[] chars) {
            this.chars = chars;
            // Clearing the cache stops toString from returning text from the previous array.
            this.cachedString = null;
         }

         @Override
         public char charAt(int index) {
            return this.chars[index];
         }

         @Override
         public int length() {
            return this.chars.length;
         }

         @Override
         public CharSequence subSequence(int start, int end) {
            // Copies end - start chars into a new String. For example, start 1 and end 4 gives 3
            // chars.
            return new String(this.chars, start, end - start);
         }

         @Override
         public String toString() {
            if (this.cachedString == null) {
               this.cachedString = new String(this.chars);
            }

            return this.cachedString;
         }
      }
   }
}
