// Stand-in for Play services' StatusExceptionMapper (a marker here: no members are called).
package unnamed;

public interface ExceptionMapper {
}
