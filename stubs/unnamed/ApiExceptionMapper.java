// Stand-in for Play services' ApiExceptionMapper (the default ExceptionMapper; no members are called).
package unnamed;

public class ApiExceptionMapper implements ExceptionMapper {
}
