/* SymbolicExecutor example: two inputs, a and b; each feasible path is printed with a solution */
int result;

int main() {
    int a;
    int b;
    a = "$a";
    b = "$b";
    if (a > 10) {
        if (b < a - 5) {
            result = 1;
        } else {
            result = 2;
        }
    } else {
        if (a + b == 4) {
            result = 3;
        } else {
            result = 4;
        }
    }
    return 0;
}
