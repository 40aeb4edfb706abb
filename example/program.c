/* ConcreteExecutor example: globals, arrays, calls, loops, switch, int/float arithmetic */
int total;
int counts[4];
float average;
int mode;

int square(int v) {
    return v * v;
}

void fill(int a[], int n) {
    int i;
    i = 0;
    while (i < n) {
        a[i] = square(i) % 5;
        i = i + 1;
    }
}

int main() {
    int i;
    int k;
    float f;
    fill(counts, 4);
    total = 0;
    for (i = 0; i < 4; i = i + 1) {
        total = total + counts[i];
    }
    f = total / 2.0 + 0.25;
    average = f * 3;
    k = 7;
    do {
        k = k - 2;
    } while (k > 2);
    if (total % 2 == 0) {
        mode = 1;
    } else {
        mode = 2;
    }
    switch (mode + k) {
        case 2: {
            total = total * 10;
            break;
        }
        case 3: {
            total = total + 100;
            break;
        }
        default: {
            total = -1;
        }
    }
    return 0;
}
